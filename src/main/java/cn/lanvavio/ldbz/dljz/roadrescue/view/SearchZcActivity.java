package cn.lanvavio.ldbz.dljz.roadrescue.view;

/**
 * 资产查询
 */
public class SearchZcActivity extends BaseSearchActivity {

}
