/*
 * Plain holder for one option's type, text, ids, icon, url and optional ListBeanX; every field has
 * a default except isVerificationLogin, which each caller must supply.
 */
package com.cyberia.game.bean

class HomeTopOptionEntity(val optionType:Int= -1,
                          val desc:String="",
                          val id:String="",
                          val type:String="",
                          val icon:String?="",
                          val isVerificationLogin:Boolean, //是否需要登录
                          val url:String="",
                          val specialBean: HomeListBean.ListBeanX?=null
)
