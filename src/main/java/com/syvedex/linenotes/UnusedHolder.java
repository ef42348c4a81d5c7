/*
 * Empty final class with no fields or methods.
 */
package com.syvedex.linenotes;

public final class UnusedHolder {
}
