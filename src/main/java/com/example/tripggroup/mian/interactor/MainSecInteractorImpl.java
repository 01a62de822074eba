package com.example.tripggroup.mian.interactor;

import com.example.tripggroup.mian.contract.MainSecContract;

/**
 * 差旅采购请求 (the screen asks the server nothing)
 */
public class MainSecInteractorImpl implements MainSecContract.MainSecInteractorInter {
}
