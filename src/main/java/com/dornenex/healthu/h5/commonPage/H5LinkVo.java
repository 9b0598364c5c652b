/*
 * Serializable holder filled from a page's JSON parameters; WebNoTitlePagerActivity opens its
 * shareUrl when the page sends event "777".
 */
package com.dornenex.healthu.h5.commonPage;

import java.io.Serializable;

public class H5LinkVo implements Serializable
{
    private String shareUrl;
    private int type;

    public String getShareUrl()
    {
        return shareUrl;
    }

    public int getType()
    {
        return type;
    }

    public void setShareUrl(String shareUrl)
    {
        this.shareUrl = shareUrl;
    }

    public void setType(int type)
    {
        this.type = type;
    }
}
