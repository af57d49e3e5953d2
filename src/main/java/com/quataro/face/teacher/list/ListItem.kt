/*
 * The class is sealed, so a when over an item needs only the Header and Member branches and no
 * else.
 */
package com.quataro.face.teacher.list

import com.quataro.face.bean.model.UserInfoModel

/**
 * One row of the teacher list: a group header or a teacher.
 */
sealed class ListItem {
    class Header(val title: String) : ListItem()

    class Member(val model: UserInfoModel) : ListItem()
}
