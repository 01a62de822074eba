package com.example.tripggroup.welcome.interactor;

import com.example.tripggroup.welcome.contract.LaunchContract;

/**
 * 启动页请求
 */
public class LaunchInteractorImpl implements LaunchContract.LaunchInteractorInter {
}
