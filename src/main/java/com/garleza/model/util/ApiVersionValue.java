/*
 * Shared constants: the API-version parameter key and the 1.0 version value.
 */
package com.garleza.model.util;

public interface ApiVersionValue {
  String PARAMS_API_VERSION = "apiVersion";
  /**
   * v1.0 API版本
   */
  String API_1_0 = "1.0";
}
