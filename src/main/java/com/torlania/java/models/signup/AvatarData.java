/*
 * An avatar value paired with a selected flag; both can be read and changed.
 */
package com.torlania.java.models.signup;

public class AvatarData {
    private String avatar;
    private boolean selected;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
