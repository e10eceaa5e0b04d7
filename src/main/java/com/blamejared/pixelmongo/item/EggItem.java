/*
 * Implements an egg item that hatches after its holder has walked a set distance. While the egg
 * sits in a server player's inventory, the tick handler adds the distance moved since the last
 * tick to the stack's NBT and sets a hatching flag once the registered egg distance is reached,
 * then sends the tag to that player. Using a hatching egg on the server picks one of the egg's
 * pools at random, gives a Pokemon, runs weighted commands or does both, raises the player's hatch
 * count, fires the advancement trigger and uses up the egg. The display name and tooltip look the
 * egg up in the API registry by the key stored in the tag.
 */
package com.blamejared.pixelmongo.item;

import com.blamejared.pixelmongo.Constants;
import com.blamejared.pixelmongo.PixelmonGo;
import com.blamejared.pixelmongo.advancement.trigger.HatchEggTrigger;
import com.blamejared.pixelmongo.api.PixelmonGoAPI;
import com.blamejared.pixelmongo.api.mock.Egg;
import com.blamejared.pixelmongo.api.mock.PokemonEntry;
import com.blamejared.pixelmongo.api.mock.PokemonPool;
import com.blamejared.pixelmongo.api.mock.WeightedCommandEntry;
import com.blamejared.pixelmongo.network.MessageEggSync;
import com.blamejared.pixelmongo.network.PacketHandler;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.PokemonFactory;
import com.pixelmonmod.pixelmon.api.registries.PixelmonSpecies;
import com.pixelmonmod.pixelmon.api.storage.PlayerPartyStorage;
import com.pixelmonmod.pixelmon.api.storage.StorageProxy;
import com.pixelmonmod.pixelmon.comm.ChatHandler;

import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.util.random.SimpleWeightedRandomList;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.PacketDistributor;

public class EggItem extends Item {
    
    public EggItem() {
        super(new Item.Properties().m_41487_(1));
    }
    
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level worldIn, Player playerIn, InteractionHand handIn) {
        ItemStack stack = playerIn.m_21120_(handIn);
        CompoundTag tag = stack.m_41783_();
        
        // Hatching is resolved only when the tag's hatching flag is set, which the inventory tick
        // does once enough distance is walked; any other stack falls through to the final pass
        // result.
        if(!worldIn.f_46443_ && tag != null && tag.m_128471_(Constants.rs("hatching"))) {
            if(playerIn instanceof ServerPlayer player) {
                String key = tag.m_128461_(Constants.rs("key"));
                // An unknown key gives nothing, but it still falls through to the counter and
                // consumes the stack below.
                Optional<Egg> foundEgg = PixelmonGoAPI.INSTANCE.getEgg(key);
                
                if(foundEgg.isPresent()) {
                    Egg egg = foundEgg.get();
                    Set<PokemonPool> pools = egg.resolvePools();
                    
                    // An egg whose pool names match no pool returns early, so the stack is kept
                    // and nothing is counted; the message quotes each configured name.
                    if(pools.isEmpty()) {
                        ChatHandler.sendChat(player, "Egg('%s') has an invalid pool(s)! Pools: %s", egg.name(), String.join(", ", egg.pools().stream().map(s -> "'" + s + "'").collect(Collectors.toSet())));
                        return InteractionResultHolder.m_19098_(stack);
                    } else {
                        // This makes a uniform choice by skipping a random count in [0, size). For
                        // example, with three pools a roll of 2 takes the third pool in the set's
                        // iteration order.
                        Optional<PokemonPool> foundPool = pools.stream().skip(worldIn.f_46441_.m_188503_(pools.size())).findFirst();
                        
                        if(foundPool.isPresent()) {
                            PokemonPool pool = foundPool.get();
                            
                            // Both flags start true, so a pool that is not a single pool gives a
                            // Pokemon and also runs a command entry.
                            boolean givePokemon = true;
                            boolean giveCommand = true;
                            if(pool.singlePool()) {
                                // A single pool gives either a Pokemon or the commands, picked by weight
                                SimpleWeightedRandomList.Builder<String> weightedPools = SimpleWeightedRandomList.m_146263_();
                                weightedPools.m_146271_("pokemon", pool.pokemonWeight());
                                weightedPools.m_146271_("commands", pool.commandWeight());
                                
                                SimpleWeightedRandomList<String> list = weightedPools.m_146270_();
                                // With weights 5 and 1, the Pokemon branch wins five times in six;
                                // if both weights are zero the list is empty and orElseThrow
                                // throws.
                                switch(list.m_216820_(worldIn.f_46441_).orElseThrow()) {
                                    case "pokemon" -> giveCommand = false;
                                    case "commands" -> givePokemon = false;
                                }
                            }
                            
                            // A pool with nothing to give returns before the counter, so the egg
                            // is not consumed.
                            if((pool.pokemon() == null || pool.pokemon().isEmpty()) && (pool.commands() == null || pool.commands().isEmpty())) {
                                ChatHandler.sendChat(player, "Pool('%s') has no Pokemon or Commands!", pool.name());
                                return InteractionResultHolder.m_19098_(stack);
                            } else {
                                if(givePokemon && pool.pokemon() != null && !pool.pokemon().isEmpty()) {
                                    Optional<PokemonEntry> foundPokemon = pool.pokemon().stream().skip(worldIn.f_46441_.m_188503_(pool.pokemon().size())).findFirst();
                                    
                                    if(foundPokemon.isPresent()) {
                                        PokemonEntry pokemonEntry = foundPokemon.get();
                                        
                                        // A species name Pixelmon does not know throws
                                        // IllegalArgumentException here rather than skipping the
                                        // entry.
                                        Pokemon mon = PokemonFactory.create(PixelmonSpecies.fromName(pokemonEntry.name()).getValue().orElseThrow(() -> new IllegalArgumentException("Invalid name: " + pokemonEntry.name())));
                                        if(pokemonEntry.form() != null) {
                                            mon.setForm(pokemonEntry.form());
                                        }
                                        
                                        // The roll is in [0, 1), so a shinyChance of 0 never gives
                                        // a shiny, 1 always does, and 0.25 does about a quarter of
                                        // the time.
                                        if(worldIn.f_46441_.m_188500_() < pokemonEntry.shinyChance()) {
                                            mon.setShiny();
                                        }
                                        
                                        // The range is inclusive: with min 5 and max 6, nextInt(2)
                                        // gives 0 or 1, so the level is 5 or 6. exactLevel uses
                                        // min alone, and max must not be below min or the bound is
                                        // not positive.
                                        int level = pokemonEntry.exactLevel() ? pokemonEntry.min() : worldIn.f_46441_.m_188503_(pokemonEntry.max() - pokemonEntry.min() + 1) + pokemonEntry.min();
                                        mon.setLevel(level);
                                        
                                        PlayerPartyStorage storage = StorageProxy.getPartyNow(player);
                                        ChatHandler.sendChat(player, "You just hatched a level %s %s%s from an egg!", level, mon.getDisplayName(), ChatFormatting.GREEN + "(" + ChatFormatting.RESET + mon.getStats().getIVs().getPercentageString(0) + ChatFormatting.GREEN + ")");
                                        storage.add(mon);
                                    }
                                }
                                
                                // An empty command set produces an empty weighted list, which the
                                // isEmpty check below skips.
                                if(giveCommand && pool.commands() != null) {
                                    SimpleWeightedRandomList.Builder<WeightedCommandEntry> builder = SimpleWeightedRandomList.m_146263_();
                                    pool.commands().forEach(weightedCommandEntry -> builder.m_146271_(weightedCommandEntry, weightedCommandEntry.weight()));
                                    
                                    SimpleWeightedRandomList<WeightedCommandEntry> commands = builder.m_146270_();
                                    if(!commands.m_146337_()) {
                                        WeightedCommandEntry commandEntry = commands.m_216820_(worldIn.f_46441_).orElseThrow();
                                        MinecraftServer server = worldIn.m_7654_();
                                        
                                        if(server != null) {
                                            // The source comes from the server's own source and is
                                            // bound to the player and the player's position, so
                                            // player selectors in the configured commands act on
                                            // the one hatching.
                                            CommandSourceStack commandSource = server.m_129893_().m_81324_().m_81329_(player).m_81348_(player.m_20182_());
                                            // Every command in the chosen entry runs in list
                                            // order.
                                            for(String command : commandEntry.commands()) {
                                                server.m_129892_().m_230957_(commandSource, command);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                
                // The running total lives in a "PlayerPersisted" compound inside the player's
                // persistent data; it is read, incremented from 0 if absent, and written back
                // before the trigger gets the new total.
                CompoundTag compound = player.getPersistentData().m_128469_("PlayerPersisted");
                int hatchedAmount = compound.m_128441_(Constants.rs("hatched")) ? compound.m_128451_(Constants.rs("hatched")) : 0;
                hatchedAmount++;
                compound.m_128405_(Constants.rs("hatched"), hatchedAmount);
                player.getPersistentData().m_128365_("PlayerPersisted", compound);
                
                HatchEggTrigger.INSTANCE.trigger(player, hatchedAmount);
                // One item is consumed only after the rewards and the counter, and only on the
                // server.
                stack.m_41774_(1);
            }
            return InteractionResultHolder.m_19092_(stack, worldIn.m_5776_());
        }
        return InteractionResultHolder.m_19098_(stack);
    }
    
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level world, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(stack, world, tooltip, flag);
        
        CompoundTag tag = stack.m_41783_();
        
        if(tag != null) {
            Optional<Egg> foundEgg = PixelmonGoAPI.INSTANCE.getEgg(tag.m_128461_(Constants.rs("key")));
            // The walked distance is floored to two decimals, so 123.456 shows as 123.45, followed
            // by the egg's required distance.
            foundEgg.ifPresent(egg -> tooltip.add(Component.m_237113_(Math.floor(tag.m_128459_(Constants.rs("distance")) * 100.0) / 100.0 + "m/" + egg.distance() + "m")));
        }
    }
    
    /**
     * Runs only on the server, for a tagged stack held by a ServerPlayer; a client tick or an
     * untagged stack returns at once.
     */
    @Override
    public void m_6883_(ItemStack stack, Level world, Entity entity, int slot, boolean selected) {
        CompoundTag tag = stack.m_41783_();
        boolean update = false;
        
        if(world.f_46443_) {
            return;
        }
        if(tag == null) {
            return;
        }
        if(entity instanceof ServerPlayer player) {
            // On the first tick the current position is recorded as the starting point, so no
            // distance is counted from the origin.
            if(!tag.m_128471_(Constants.rs("initialized"))) {
                tag.m_128379_(Constants.rs("initialized"), true);
                
                tag.m_128347_(Constants.rs("posX"), entity.m_20182_().f_82479_);
                tag.m_128347_(Constants.rs("posY"), entity.m_20182_().f_82480_);
                tag.m_128347_(Constants.rs("posZ"), entity.m_20182_().f_82481_);
                
                tag.m_128379_(Constants.rs("hatching"), false);
            }
            // Once hatching, tracking stops, so the distance is frozen until the egg is used.
            if(tag.m_128471_(Constants.rs("hatching"))) {
                return;
            }
            
            double posX = tag.m_128459_(Constants.rs("posX"));
            double posY = tag.m_128459_(Constants.rs("posY"));
            double posZ = tag.m_128459_(Constants.rs("posZ"));
            
            // An unknown key yields -1, and any stored distance of 0 or more satisfies the
            // threshold below, so such an egg hatches on the first counted movement.
            double totalDistance = PixelmonGoAPI.INSTANCE.getEgg(tag.m_128461_(Constants.rs("key"))).map(Egg::distance).orElse(-1);
            
            // The test compares only X and Z, so Y never decides whether distance is added,
            // although the amount added is measured in three dimensions.
            if(posX != entity.f_19790_ || posZ != entity.f_19792_) {
                double distance = tag.m_128459_(Constants.rs("distance"));
                // The straight-line step is clamped to at most 50 per tick, so a teleport adds no
                // more than 50. For example, moving 3 blocks east and 4 north adds 5.
                distance += Mth.m_14008_(Math.sqrt(entity.m_20275_(posX, posY, posZ)), 0, 50);
                
                tag.m_128347_(Constants.rs("distance"), distance);
                
                if(distance >= totalDistance) {
                    tag.m_128379_(Constants.rs("hatching"), true);
                    update = true;
                }
            }
            
            // The stored position is refreshed on every tick, so each tick measures only the
            // movement since the previous one.
            tag.m_128347_(Constants.rs("posX"), entity.m_20182_().f_82479_);
            tag.m_128347_(Constants.rs("posY"), entity.m_20182_().f_82480_);
            tag.m_128347_(Constants.rs("posZ"), entity.m_20182_().f_82481_);
            
            // The tag is sent to the holding player only on the tick hatching becomes true, tied
            // to the slot the tick reported.
            if(update) {
                PacketHandler.CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), new MessageEggSync(slot, tag));
            }
        }
    }
    
    @Override
    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
        // The tag changes on almost every tick as distance builds up, so only a change of item
        // replays the re-equip animation.
        return oldStack.m_41720_() != newStack.m_41720_();
    }
    
    @Override
    public Component m_7626_(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        
        // A stack without a tag is labelled invalid, while a tag whose key is not registered reads
        // "Unknown Egg".
        if(tag == null) {
            return Component.m_237113_("Invalid Egg!");
        }
        
        String eggKey = tag.m_128461_(Constants.rs("key"));
        return Component.m_237113_(PixelmonGoAPI.INSTANCE.getEgg(eggKey).map(Egg::name).orElse("Unknown Egg"));
    }
    
    @Override
    public ItemStack m_7968_() {
        // The first egg in the registry map's iteration order is used; with no eggs registered the
        // stack has no tag and its name shows as invalid.
        Optional<Egg> first = PixelmonGoAPI.INSTANCE.getEggs().values().stream().findFirst();
        ItemStack stack = new ItemStack(this);
        
        if(first.isPresent()) {
            CompoundTag tag = stack.m_41784_();
            tag.m_128359_(Constants.rs("key"), first.get().name());
        }
        return stack;
    }
    
    public static ItemStack makeStack(Egg egg) {
        // The new stack starts uninitialized, so its first inventory tick records the holder's
        // position before any distance is counted.
        ItemStack stack = new ItemStack(PixelmonGo.EGG.get());
        CompoundTag tag = stack.m_41784_();
        
        tag.m_128379_(Constants.rs("initialized"), false);
        tag.m_128359_(Constants.rs("key"), egg.name());
        tag.m_128347_(Constants.rs("distance"), 0);
        tag.m_128347_(Constants.rs("totalDistance"), egg.distance());
        tag.m_128379_(Constants.rs("hatching"), false);
        
        return stack;
    }
    
    public static boolean isHatching(ItemStack stack) {
        // The tag check comes first so the create-if-missing tag lookup never adds an empty tag to
        // an egg that has none.
        return stack.m_41720_() == PixelmonGo.EGG.get() && stack.m_41782_() && stack.m_41784_().m_128471_(Constants.rs("hatching"));
    }
}
