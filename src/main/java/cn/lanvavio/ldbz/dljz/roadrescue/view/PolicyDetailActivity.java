package cn.lanvavio.ldbz.dljz.roadrescue.view;

/**
 * 政策法规详情：按 title、url 显示法规页面
 */
public class PolicyDetailActivity extends WebViewActivity {
}
