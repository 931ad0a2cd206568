/*
 * An empty class with no members; it does not extend Activity.
 */
package com.activity;

public class TrackedsActivity {
}
