/*
 * Declares an empty public class with no members.
 */
package com.welnero.utils;

public class b {
}
