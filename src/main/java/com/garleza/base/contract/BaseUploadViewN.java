/*
 * Multi-file upload callbacks: success with an integer SparseArray and varargs lists, or error.
 */
package com.garleza.base.contract;

import android.util.SparseArray;

import java.util.List;

public interface BaseUploadViewN {
  void uploadFileSuccess(SparseArray<Integer> idList, List... lists);

  void uploadError();
}
