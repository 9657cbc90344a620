/*
 * Sends the check-update call for one product and returns its decoded response. checkUpdate turns
 * the match conditions for a given index into a SystemCondition and wraps it with the items and
 * product id. sendRequest encodes that request, gzips it, Base64 URL-safe encodes it into the
 * query string and sends it with a product id header. On a successful reply it saves the interval
 * header into the controller's state listener, then decodes the gunzipped body. Failures come back
 * as a response carrying only a status code.
 */
package cloud.torranor.update

import app.cloudregion.CloudConfigCtrl
import log.CloudLogger
import app.cloud.model.CheckUpdateConfigItem
import app.cloud.model.CheckUpdateConfigRequest
import model.CheckUpdateConfigResponse
import app.cloud.model.SystemCondition
import model.gzip
import model.ungzip
import net.HttpClient
import net.Request
import net.Response
import params.ConfigParams
import util.Base64
import java.io.IOException
import java.util.concurrent.TimeoutException

class CloudConfigRequester(
    private val client: HttpClient,
    private val cloudConfigCtrl: CloudConfigCtrl,
    private val productId: String,
    private val matchConditions: ConfigParams
) {
    private val logger: CloudLogger = this.cloudConfigCtrl.logger
    /**
     * The per-product key under which the interval header is stored, such as
     * "p1-intervalParameter" for product p1.
     */
    private val intervalParameterKey = "${this.productId}-intervalParameter"

    
    fun checkUpdate(checkUpdateUrl: String, items : List<CheckUpdateConfigItem>, index : Int): CheckUpdateConfigResponse {
        // The index selects which condition set from matchConditions describes the device in this
        // request.
        val conditions = matchConditions.forIndex(index)
        val checkUpdateConfigRequest = CheckUpdateConfigRequest(
            items,
            productId,
            SystemCondition(
                conditions.adgModel(),
                conditions.buildNumber(),
                conditions.channelId(),
                conditions.model(),
                conditions.packageName(),
                conditions.platformAndroidVersion(),
                conditions.platformBrand(),
                conditions.platformOsVersion(),
                conditions.preview(),
                conditions.regionCode(),
                conditions.versionCode()
            ),
            conditions.customParams()
        )
        return this.sendRequest(checkUpdateUrl, checkUpdateConfigRequest)
    }

    
    // The request is gzipped and Base64 (URL-safe) encoded into the "body" query parameter.
    fun sendRequest(
        cldCfgUrl: String,
        requestData: CheckUpdateConfigRequest
    ): CheckUpdateConfigResponse {
        val request = Request.Builder().url(
            buildRequestUrl(
                cldCfgUrl,
                Base64.getUrlEncoder()
                    .encodeToString(
                        CheckUpdateConfigRequest.ADAPTER.encode(requestData).gzip()
                    )
            )
        ).headers("cloud_conf_product_id", requestData.productId.orEmpty())
            .timeouts(10000, 10000, -1).build()
        var response: Response? = null
        try {
            response = client.execute(request)
            // Both a success status and a non-null body are needed; anything else is logged below
            // and falls through to the code-only response.
            if (response.isSuccessful && response.body() != null) {
                saveIntervalParameter(response)
                val decode = CheckUpdateConfigResponse.ADAPTER.decode(
                    response.body()!!.ungzip()
                )
                logWarning("url: ${request.url} \n request: $requestData \n response: $decode")
                return decode
            }
            logDebug("url: ${request.url} , request: $requestData \n error response: code[${response.code}], reason: ${response.reason}, \n header[${response.headers()}],\n body:[${response.body()?.let{String(it)}}] ")
        } catch (e: IOException) {
            logDebug("url: ${request.url} , request: $requestData \n error :$e ")
        } catch (e: TimeoutException) {
            logDebug("url: ${request.url} , request: $requestData \n error :$e  ")
        }
        // Carries the failed response's status code, or -1 when no response was received at all.
        return CheckUpdateConfigResponse(response?.code ?: -1)
    }

    fun buildRequestUrl(cldCfgUrl : String,requestBody: String): String {
            val separator = if (cldCfgUrl.contains("?")) "&" else "?"
            return "$cldCfgUrl${separator}body=$requestBody&cloudConfigVersion=2.4.2.5"
    }
    fun saveIntervalParameter(response: Response) {
        var partingProductMinutes = response.headers()["parting-product-minutes"].toString();
        logWarning(
            "partingProductMinutes is $partingProductMinutes",
            "partingProductMinutes"
        )
        // Each successful response overwrites the value stored before under this product's key.
        cloudConfigCtrl.stateListener.put(this.intervalParameterKey, partingProductMinutes)
    }
    

    fun logWarning(message: Any, tag: String = "Request") {
        this.logger.warn(tag, message.toString())
    }
    fun logDebug(message: Any, tag: String = "Request") {
        this.logger.debug(tag, message.toString())
    }

    
    companion object
}
