package com.garleza.imagepickers.model.entity;

/**
 * 相册（一个图片目录）
 */
public class AlbumEntity {
}
