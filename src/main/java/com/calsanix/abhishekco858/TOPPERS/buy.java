package com.calsanix.abhishekco858.TOPPERS;

/**
 * The buy table's list: the same screen as MainActivity.
 */
public class buy extends MainActivity {
}
