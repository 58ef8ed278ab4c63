/*
 * Callback reporting an upload failure along with an untyped object.
 */
package com.garleza.base.contract;

public interface BaseUploadErrorView {
  void uploadError(Object o);
}
