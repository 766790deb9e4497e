package com.daldetro.ebz.task;

public interface IntCallback {
    void accept(Integer count);
}
