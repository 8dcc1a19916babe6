// Stand-in for the consent SDK's form error.
package com.google.android.ump;

/**
 * Carries no error code or message, unlike the library's FormError.
 */
public final class FormError {
}
