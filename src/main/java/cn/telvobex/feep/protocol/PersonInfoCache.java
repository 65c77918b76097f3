/*
 * Resolves user addresses to user ids and serves contact profiles from a 48-entry LRU cache,
 * falling back to the address book on a miss. Loaded profiles have backslashes in the image path
 * replaced by forward slashes before they are cached. Both getProfile and getProfiles run their
 * input through resolveAddress, so the cache is keyed by the shortened user id.
 */
package cn.telvobex.feep.protocol;

import android.text.TextUtils;
import android.util.LruCache;

import cn.telvobex.feep.addressbook.repository.AddressBookManager;
import cn.telvobex.feep.core.common.util.MiscUtils;
import cn.telvobex.feep.core.services.ServerProfileRepository;
import cn.telvobex.feep.core.services.model.ContactInfo2;

import java.util.ArrayList;
import java.util.List;

public class PersonInfoCache implements ServerProfileRepository {

    private final LruCache<String, ContactInfo2> contactCache = new LruCache<>(48);

    @Override
    public ContactInfo2 getProfile(String userId) {
        if (TextUtils.isEmpty(userId)) return null;
        userId = resolveAddress(userId);
        ContactInfo2 contact = contactCache.get(userId);
        // Cached entries were already normalized on the way in, so they are returned as is.
        if (contact != null) return contact;

        contact = AddressBookManager.getInstance().queryUserById(userId);
        // Missing users are not cached, so each later call for them queries the address book
        // again.
        if (contact == null) return null;

        contact.imageHref = normalizePath(contact.imageHref);
        contactCache.put(userId, contact);
        return contact;
    }

    @Override
    public List<ContactInfo2> getProfiles(List<String> userIds) {
        // An empty or null list gives null, not an empty list.
        if (MiscUtils.isCollectionEmpty(userIds)) return null;
        userIds = toUserIds(userIds);
        List<ContactInfo2> contacts = new ArrayList<>(userIds.size());

        List<String> unCachedIds = new ArrayList<>();
        for (String userId : userIds) {
            final ContactInfo2 contact = contactCache.get(userId);
            if (contact != null) {
                contacts.add(contact);
            } else {
                unCachedIds.add(userId);
            }
        }

        // Cached profiles come first in input order and database results follow, so the output
        // order can differ from the input, and ids the database does not know are left out.
        if (MiscUtils.isCollectionEmpty(unCachedIds)) return contacts;

        List<ContactInfo2> dbContacts = AddressBookManager.getInstance().queryUsersByIds(unCachedIds);
        if (MiscUtils.isCollectionEmpty(dbContacts)) return contacts;

        for (ContactInfo2 item : dbContacts) {
            item.imageHref = normalizePath(item.imageHref);
            contacts.add(item);
            // Cached under the id the database returned, not the requested id.
            contactCache.put(item.userId, item);
        }
        return contacts;
    }

    @Override
    public String resolveAddress(String address) {
        String userId = address;
        // Addresses longer than 32 characters carry a prefix in front of the user id
        if (!TextUtils.isEmpty(address) && address.length() > 32) {
            // Only the second piece is kept, so "a_b_c" gives "b"; without an underscore, the
            // first 32 characters are dropped, so a 40-character address gives its last 8.
            if (address.contains("_")) userId = address.split("_")[1];
            else userId = address.substring(32);
        }
        return userId;
    }

    private List<String> toUserIds(List<String> addresses) {
        List<String> userIds = new ArrayList<>(addresses.size());
        for (String address : addresses) userIds.add(resolveAddress(address));
        return userIds;
    }

    private String normalizePath(String path) {
        return TextUtils.isEmpty(path) ? path : path.replace("\\", "/");
    }
}
