/*
 * A MsgContentBase subtype carrying an ImageInfo, whose size and URL handleMessage copies for
 * "image".
 */
package com.alterel.echat.bean;

public class MsgContentImage extends MsgContentBase {
    public ImageInfo imageInfo;
}
