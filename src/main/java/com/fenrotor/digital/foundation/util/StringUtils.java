/*
 * Wraps a Context for resource string lookups; the static helpers treat only null and "" as empty,
 * so "  " passes isNotBlank.
 */
package com.fenrotor.digital.foundation.util;

import android.content.Context;

public class StringUtils {

  private final Context context;

  public static boolean isNotBlank(String test){
    return test != null && !test.isEmpty();
  }

  public static String parseString(String input) {
    return input == null || input.isEmpty() ? "" : input;
  }

  public StringUtils(Context context) {
    this.context = context;
  }

  public String getString(int stringRes) {
    return context.getString(stringRes);
  }

  public String getString(int stringRes, Object... formatArgs) {
    return context.getString(stringRes, formatArgs);
  }
}
