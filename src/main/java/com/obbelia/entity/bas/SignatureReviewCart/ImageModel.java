package com.obbelia.entity.bas.SignatureReviewCart;

import java.io.Serializable;

/**
 * One photo slot of the signature review form: either a local file picked on the device
 * (type 0, path is a file path) or an image already saved on the server (type 1, path is its
 * thumbnail URL, with its image id and cart item id).
 */
public class ImageModel implements Serializable {
    private String path;
    private int type;
    private String imageId;
    private String cartItemId;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public String getCartItemId() {
        return cartItemId;
    }

    public void setCartItemId(String cartItemId) {
        this.cartItemId = cartItemId;
    }
}
