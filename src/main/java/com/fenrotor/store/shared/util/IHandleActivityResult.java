package com.fenrotor.store.shared.util;

/**
 * Marks a fragment that wants the activity results its activity receives.
 */
public interface IHandleActivityResult {
}
