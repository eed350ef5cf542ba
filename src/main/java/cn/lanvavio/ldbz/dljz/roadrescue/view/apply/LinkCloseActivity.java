/*
 * Finishes the activity when a LinkCloseEvent reaches its @Subscribe method, so a single post can
 * close every subscribed screen.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.view.apply;

import cn.lanvavio.ldbz.dljz.roadrescue.view.BaseActivity;

import org.greenrobot.eventbus.Subscribe;

public class LinkCloseActivity extends BaseActivity {
    @Subscribe
    public void linkClose(LinkCloseEvent linkCloseEvent) {
        finish();
    }

    public static class LinkCloseEvent {
    }

}
