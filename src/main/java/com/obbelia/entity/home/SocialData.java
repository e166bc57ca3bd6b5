package com.obbelia.entity.home;

import android.net.Uri;

/**
 * The profile a social sign-in (Facebook) hands back: filled by the login and register screens
 * and sent to the server by SrvEngine's Facebook login calls. dob is already converted by
 * BaseFragment.dobConvert; image is the profile picture address.
 */
public class SocialData {

    private String name;

    private String uuid;

    private String gender;

    private String email;

    private String dob;

    private Uri image;

    private String authType;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public Uri getImage() {
        return image;
    }

    public void setImage(Uri image) {
        this.image = image;
    }

    public String getAuthType() {
        return authType;
    }

    public void setAuthType(String authType) {
        this.authType = authType;
    }
}
