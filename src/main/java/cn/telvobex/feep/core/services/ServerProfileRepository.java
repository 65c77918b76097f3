/*
 * Contract for resolving server-relative addresses and for looking up user profiles by one id or
 * by a list of ids.
 */
package cn.telvobex.feep.core.services;

import cn.telvobex.feep.core.services.model.ContactInfo2;

import java.util.List;

public interface ServerProfileRepository {

    /**
     * 解析服务器地址
     */
    String resolveAddress(String relative);

    /**
     * 获取用户信息
     */
    ContactInfo2 getProfile(String userId);

    List<ContactInfo2> getProfiles(List<String> ids);

    /**
     * The four single-id aliases forward to getProfile and the two list aliases to getProfiles.
     * Implementers therefore supply only the three abstract methods.
     */
    default ContactInfo2 getContact(String userId) {
        return getProfile(userId);
    }

    default ContactInfo2 getContactById(String userId) {
        return getProfile(userId);
    }

    default ContactInfo2 findContact(String userId) {
        return getProfile(userId);
    }

    default ContactInfo2 queryContactById(String userId) {
        return getProfile(userId);
    }

    default List<ContactInfo2> getContactsByIds(List<String> ids) {
        return getProfiles(ids);
    }

    default List<ContactInfo2> queryContactsByIds(List<String> ids) {
        return getProfiles(ids);
    }

}
