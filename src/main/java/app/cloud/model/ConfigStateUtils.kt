/*
 * Pure checks on an integer config type, which Java callers see as ConfigStateUtils static
 * methods.
 */
@file:JvmName("ConfigStateUtils")

package app.cloud.model

// 配置状态工具类 - 纯逻辑判断

// 配置类型：个位为1
fun isSubscribed(configType: Int): Boolean {
    // Negative types never match, since -11 % 10 is -1.
    return configType % 10 == 1
}

// 配置类型：200及以上
fun isPremium(configType: Int): Boolean {
    return configType >= 200
}

// 配置类型：101-199
fun isStandard(configType: Int): Boolean {
    return configType in 101..199
}
