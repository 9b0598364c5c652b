/*
 * Captures the generic type BaseVo<Int?> so fastjson can parse responses into it.
 */
package unnamed

import com.alibaba.fastjson.TypeReference
import com.dornenex.healthu.network.BaseVo

class BaseVoTypeReference : TypeReference<BaseVo<Int?>>()
