/*
 * Pairs an image URL with its width and height, each with a plain getter and setter; the int sizes
 * stay 0 until set.
 */
package com.alterel.echat.bean;

public class ImageInfo {
    private int width;
    private int height;
    private String imageUrl;

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
