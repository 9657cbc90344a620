/*
 * Scoped contract for filling a RefreshToken's dependencies, implemented by
 * DaggerRefreshTokenProviderComponent through its Builder.
 */
package com.platform.usercenter.di;

import com.platform.usercenter.RefreshToken;
import com.platform.usercenter.di.scope.RefreshTokenScope;

@RefreshTokenScope
public interface RefreshTokenProviderComponent {
    void inject(RefreshToken refreshToken);

}
