/*
 * Sends a login request by passing code and pwd unchanged to apiService.login; the LoginEntity
 * outcome reaches the caller only through the disposer given to enqueue.
 */
package com.pelvivex.zigongapp.model;

import com.pelvivex.zigongapp.base.BaseModel;
import com.pelvivex.zigongapp.base.ResultDisposer;
import com.pelvivex.zigongapp.entity.LoginEntity;

public class LoginModel extends BaseModel{
    public void login(String code,String pwd, ResultDisposer<LoginEntity> resultDisposer){
        enqueue(apiService.login(code,pwd),resultDisposer);
    }
}
