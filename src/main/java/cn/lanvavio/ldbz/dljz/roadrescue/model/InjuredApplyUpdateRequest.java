package cn.lanvavio.ldbz.dljz.roadrescue.model;

/**
 * 受伤人员申请修改请求
 */
public class InjuredApplyUpdateRequest {
}
