package cn.telvobex.android.protocol.entity;

import cn.telvobex.android.protocol.model.User;
import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.ArrayList;

public class RelatedUserResponse extends ResponseContent {
    private ArrayList<User> users;

    public ArrayList<User> getUsers() {
        return users;
    }
}
