/*
 * Fetches the function module list from the server, registers it in ModuleRegister and reports the
 * outcome to an optional Handler through integer message codes. loadModules sends the request. On
 * a successful reply that has modules, it stores the patch filter ids, updates the modules and
 * sends code 3. Depending on filter ids 1 and 20, it then starts a second module request to look
 * for news, or clears local data and fetches the user's phone. An empty module list sends 2; an
 * error code, an exception or a network failure sends 1. release undoes the registration and
 * clears the menus.
 */
package cn.telvobex.feep.commonality.support;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.telvobex.android.protocol.entity.FunctionModuleRequest;
import cn.telvobex.android.protocol.entity.FunctionModuleResponse;
import cn.telvobex.android.protocol.entity.UserDetailsRequest;
import cn.telvobex.android.protocol.entity.UserDetailsResponse;
import cn.telvobex.android.protocol.model.Module;
import cn.telvobex.feep.FEApplication;
import cn.telvobex.feep.core.data.LocalDataManager;
import cn.telvobex.feep.core.network.NetworkManager;
import cn.telvobex.feep.core.network.RequestError;
import cn.telvobex.feep.core.network.callback.ContentCallback;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.telvobex.feep.main.ExtendModuleMenuManager;
import cn.telvobex.feep.utils.ModuleRegister;

import java.util.List;

public class FunctionModuleLoader {

    /**
     * Taken by casting the constructor's context to Activity; a context that is not an Activity,
     * or whose Application is not FEApplication, throws ClassCastException.
     */
    private FEApplication application;

    private Handler handler;

    public FunctionModuleLoader(Context context, Handler handler) {
        this.application = (FEApplication) ((Activity) context).getApplication();
        this.handler = handler;
    }

    public void loadModules() {
        FunctionModuleRequest request = new FunctionModuleRequest();
        // The callback is constructed with this loader, the same object that release later passes
        // to NetworkManager.unregister.
        NetworkManager.getInstance().sendRequest(request, new ContentCallback(this) {
            @Override
            public void onCompleted(ResponseContent content) {
                handleResponse((FunctionModuleResponse) content);
            }

            public void handleResponse(FunctionModuleResponse response) {
                if ("0".equals(response.getErrorCode())) {
                    try {
                        // getModules must not return null: a null list throws here, is caught
                        // below and is reported as code 1.
                        if (response.getModules().size() == 0) {
                            // 没有模块
                            if (handler != null) {
                                // With no modules, the register is not touched and no follow-up
                                // request is made.
                                handler.sendEmptyMessage(2);
                            }
                            return;
                        }
                        // 设置模块补丁
                        ModuleRegister.getInstance().setFilterIds(response.getPatches());

                        // 更新模块
                        ModuleRegister.getInstance().updateModules(response.getModules(), response.getModuleChildren());

                        if (handler != null) {
                            // Code 3 is sent as soon as the register is updated; the follow-up
                            // requests below are asynchronous, so their results arrive after it.
                            handler.sendEmptyMessage(3);
                        }
                        // 检查模块是否有新消息
                        if (ModuleRegister.getInstance().containsFilterId(1)) {
                            // Sends the news check only when the patch ids just stored contain 1.
                            checkNewsModules();
                        }
                        if (ModuleRegister.getInstance().containsFilterId(20)) {
                            // With filter id 20, all local data is cleared first, and the user's
                            // phone is then fetched again asynchronously.
                            LocalDataManager.getInstance().clear();
                            loadUserPhone();// 缓存用户手机
                        }
                    } catch (Exception e) {
                        // Any exception while applying the reply, including one thrown inside
                        // ModuleRegister, is reported as code 1.
                        e.printStackTrace();
                        if (handler != null) {
                            handler.sendEmptyMessage(1);
                        }
                    }
                } else {
                    if (handler != null) {
                        handler.sendEmptyMessage(1);
                    }
                }
            }

            @Override
            public void onFailure(RequestError error) {
                // 网络异常或服务端接口出错
                if (handler != null) {
                    handler.sendEmptyMessage(1);
                }
            }
        });
    }

    private void loadUserPhone() {
        UserDetailsRequest callRequest = new UserDetailsRequest();
        NetworkManager.getInstance().sendRequest(callRequest, new ContentCallback() {
            @Override
            public void onCompleted(ResponseContent content) {
                handleResponse((UserDetailsResponse) content);
            }

            public void handleResponse(UserDetailsResponse response) {
                // An empty phone is stored when the reply is null or its code is not "0", so each
                // reply leads to exactly one setUserPhone call.
                final String phone = (response != null && TextUtils.equals(response.getErrorCode(), "0")) ? response.getResult().getPhone() : "";
                LocalDataManager.getInstance().setUserPhone(phone);
            }

            @Override
            public void onFailure(RequestError error) {
                // A failed request also stores an empty phone rather than leaving the old value.
                LocalDataManager.getInstance().setUserPhone("");
            }
        });
    }

    /**
     * Sends the module request again and posts what = 4. arg1 is 200 if any module has hasNews and
     * a numeric id found among ExtendModuleMenuManager's menu ids, and 404 otherwise. A reply with
     * a code other than "0" posts nothing.
     */
    private void checkNewsModules() {
        NetworkManager.getInstance().sendRequest(new FunctionModuleRequest(), new ContentCallback(this) {
            @Override
            public void onCompleted(ResponseContent content) {
                handleResponse((FunctionModuleResponse) content);
            }

            public void handleResponse(FunctionModuleResponse response) {
                if (TextUtils.equals(response.getErrorCode(), "0")) {
                    List<Module> results = response.getModules();
                    List<Integer> menuIds = ExtendModuleMenuManager.getInstance().getMenuIds();
                    boolean hasNewsModule = false;
                    for (Module module : results) {
                        // Module ids must be numeric strings for parseInt; the loop stops at the
                        // first match.
                        if (module.hasNews && menuIds.contains(Integer.parseInt(module.getId()))) {
                            hasNewsModule = true;
                            break;
                        }
                    }
                    if (handler != null) {
                        // obtainMessage takes a pooled Message already targeted at this handler.
                        Message message = handler.obtainMessage();
                        message.what = 4;
                        message.arg1 = hasNewsModule ? 200 : 404;
                        handler.sendMessage(message);
                    }
                }
            }
        });
    }

    /**
     * Call this when the owner is done; it removes callbacks registered for this loader and clears
     * the menus held by the shared ModuleRegister.
     */
    public void release() {
        NetworkManager.unregister(this);
        ModuleRegister.getInstance().clearMenus();
    }
}
