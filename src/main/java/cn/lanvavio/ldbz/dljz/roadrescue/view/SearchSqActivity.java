/*
 * Search screen that gives BaseSearchActivity its request path.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.view;

/**
 * 申请查询
 */
public class SearchSqActivity extends BaseSearchActivity {
    @Override
    public String getUrl() {
        return "/succour/v1/auth/df/work/dbWorkList";
    }

}
