/*
 * Single-method callback that takes a Throwable and returns a boolean, usable as a lambda.
 */
package com.welrorel.protection.android;

@FunctionalInterface
public interface ErrorHandler {
  boolean handleError(Throwable throwable);
}
