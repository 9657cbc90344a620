package com.telmemex.cpe.mvvm.model

/** The router's answer to GetPemKey: its public key (PEM) and the time stamp it was asked for. */
data class PemKeyModel(var pemKey: String = "", var pemTimeStamp: String = "")
