package bridge;

import android.content.Context;

import androidx.lifecycle.LiveData;

import org.json.JSONObject;

import result.ResultData;

/** Gives a web page the signed-in user's entity. */
public abstract class UserEntityInterceptor {

    public abstract LiveData<ResultData<JSONObject>> getUserEntity(Context context);
}
