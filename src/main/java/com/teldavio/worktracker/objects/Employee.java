/*
 * Stored worker record with names and a profile image URL, read-only here and without a primary
 * key.
 */
package com.teldavio.worktracker.objects;

import io.realm.RealmObject;

public class Employee extends RealmObject {
    private String firstName;
    private String lastName;
    private String profileImageUrl;

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getProfileImageUrl() {
        return profileImageUrl;
    }
}
