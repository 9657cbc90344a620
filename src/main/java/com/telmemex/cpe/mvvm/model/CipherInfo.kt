/*
 * Wraps one Scene, which fastjson reads and writes under a hyphenated scene key.
 */
package com.telmemex.cpe.mvvm.model

import com.alibaba.fastjson.annotation.JSONField

data class CipherInfo(@field:JSONField(name = "cpe-cloud-interactive-scene-1")var scene1 : Scene? = Scene())
