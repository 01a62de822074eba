package com.example.tripggroup.welcome.contract;

/**
 * 启动页
 */
public interface LaunchContract {

    interface LaunchInteractorInter {
    }
}
