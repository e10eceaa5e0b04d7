/*
 * Contract for messages that write themselves to a buffer and act when handled.
 */
package com.blamejared.pixelmongo.network;

import net.minecraft.network.FriendlyByteBuf;

public interface IMessage<T extends IMessage<?>> {

    void serialize(FriendlyByteBuf buf);

    void handle();
}
