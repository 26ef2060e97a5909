/*
 * Bindable variable ids; the mapper's InnerBrLookup maps each one back to its name.
 */
package com.galvevo.erp;

public class BR {
  public static final int _all = 0;
  public static final int click = 1;
  public static final int label = 2;
  public static final int svm = 3;
  public static final int vm = 4;
  public static final int wh = 5;
}
