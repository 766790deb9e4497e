/*
 * Receives an Integer result code; ProvinceLocationTask passes 1 for success and -1 for failure.
 */
package com.daldetro.ebz.task;

public interface IntCallback {
    void accept(Integer code);
}
