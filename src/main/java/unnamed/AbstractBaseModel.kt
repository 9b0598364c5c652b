/*
 * Abstract type that extends CopyableNode and implements EntityMarker, adding no members.
 */
package unnamed

abstract class AbstractBaseModel :CopyableNode(), EntityMarker
