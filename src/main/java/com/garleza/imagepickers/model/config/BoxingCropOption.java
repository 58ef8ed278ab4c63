package com.garleza.imagepickers.model.config;

/**
 * 裁剪参数
 */
public class BoxingCropOption {
}
