/*
 * Holds one user's identity-verification record as a mutable, serializable value with no behavior
 * of its own.
 */
package com.elvator.xinjie.bean

import java.io.Serializable

/**
 * Every property has a default, so no-argument construction works; only id may be null, and
 * relation starts at 3, sex at 1, status and is_auth at 0.
 */
data class UserVerify(
        var id: Int? = null,
        // 姓名
        var name: String = "",
        // 身份证号
        var cert_no: String = "",
        // 联系人姓名
        var linkman: String = "",
        // 反面照
        var against_image: String = "",
        // 正面照
        var just_image: String = "",
        // 联系人电话
        var linkman_phone: String = "",
        // 关系
        var relation: Int = 3,
        // 用户ID
        var uid: String = "",
        // 认证状态
        var status: Int = 0,
        // 性别
        var sex: Int = 1,
        // 地址
        var address: String = "",
        var save_cert_no_at: String = "",
        // 创建时间
        var created_at: String = "",
        // 更新时间
        var updated_at: String = "",
        // 授权id
        var contract_id: String = "",
        var is_auth: Int = 0
): Serializable {

}
