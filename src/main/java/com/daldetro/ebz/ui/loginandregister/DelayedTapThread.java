package com.daldetro.ebz.ui.loginandregister;

/**
 * Background thread that sleeps 500ms then sends empty message to loginHandler.
 */
class DelayedTapThread extends Thread {
    final LoginClickListener parent;

    DelayedTapThread(LoginClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        // The loginHandler message is delayed by 500 ms. An interrupt drops the message.
        try {
            sleep(500L);
            parent.activity.loginHandler.sendEmptyMessage(0);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
