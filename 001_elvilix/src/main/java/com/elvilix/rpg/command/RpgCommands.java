package com.elvilix.rpg.command;

import com.elvilix.rpg.api.RpgApi;
import com.elvilix.rpg.data.PlayerStats;
import com.elvilix.rpg.service.PlayerStatsService;
import com.elvilix.rpg.util.RpgConstants;
import com.elvilix.rpg.util.StatHelper;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Collection;
import java.util.Collections;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2172;
import net.minecraft.class_2186;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_7157;

import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Comandos principais do mod Cardinal RPG
 * Fornece comandos administrativos e de consulta de stats
 *
 * @see PlayerStatsService
 * @see PlayerStats
 */
public class RpgCommands {
    private static final Logger LOGGER = LoggerFactory.getLogger(RpgCommands.class);

    /**
     * Registra todos os comandos do mod
     */
    public static void register() {
        // This only subscribes to the event. The command tree is built each time the callback
        // fires.
        CommandRegistrationCallback.EVENT.register(RpgCommands::registerCommands);
    }

    /**
     * Implementação principal do registro de comandos
     */
    private static void registerCommands(
            CommandDispatcher<class_2168> dispatcher,
            class_7157 registryAccess,
            class_2170.class_5364 environment) {

        // The permission check on the root applies to every subcommand below it. setstat and addxp
        // accept several target players, while getstats takes only one. The spendpoint suggestions
        // are hints only: any string is accepted as statId, and spendStatPoint rejects unknown
        // ones. addxp and spendpoint require an amount of at least 1, so zero and negative amounts
        // never reach the handlers.
        dispatcher.register(class_2170.method_9247("rpg")
                .requires(source -> source.method_9259(2)) // Requer permissão de OP

                // Comando para definir stats de jogadores
                .then(class_2170.method_9247("setstat")
                        .then(class_2170.method_9244("statId", StringArgumentType.string())
                                .then(class_2170.method_9244("value", DoubleArgumentType.doubleArg())
                                        .executes(context -> setPlayerStat(
                                                context,
                                                StringArgumentType.getString(context, "statId"),
                                                DoubleArgumentType.getDouble(context, "value"),
                                                null))
                                        .then(class_2170.method_9244("player", class_2186.method_9308())
                                                .executes(context -> setPlayerStat(
                                                        context,
                                                        StringArgumentType.getString(context, "statId"),
                                                        DoubleArgumentType.getDouble(context, "value"),
                                                        class_2186.method_9312(context, "player")))))))

                // Comando para adicionar XP
                .then(class_2170.method_9247("addxp")
                        .then(class_2170.method_9244("amount", IntegerArgumentType.integer(1))
                                .executes(context -> addPlayerXp(
                                        context,
                                        IntegerArgumentType.getInteger(context, "amount"),
                                        null))
                                .then(class_2170.method_9244("player", class_2186.method_9308())
                                        .executes(context -> addPlayerXp(
                                                context,
                                                IntegerArgumentType.getInteger(context, "amount"),
                                                class_2186.method_9312(context, "player"))))))

                // Comando para gastar pontos de stat
                .then(class_2170.method_9247("spendpoint")
                        .then(class_2170.method_9244("statId", StringArgumentType.string())
                                .suggests((context, builder) -> {
                                    // Sugestões de stats válidos
                                    return class_2172.method_9253(
                                            new String[]{"strength", "dexterity", "intelligence",
                                                    "constitution", "wisdom", "charisma"}, builder);
                                })
                                .then(class_2170.method_9244("amount", IntegerArgumentType.integer(1))
                                        .executes(context -> spendStatPoint(
                                                context,
                                                StringArgumentType.getString(context, "statId"),
                                                IntegerArgumentType.getInteger(context, "amount"))))))

                // Comando para consultar stats
                .then(class_2170.method_9247("getstats")
                        .executes(context -> getPlayerStats(context, null))
                        .then(class_2170.method_9244("player", class_2186.method_9305())
                                .executes(context -> getPlayerStats(
                                        context,
                                        class_2186.method_9315(context, "player")))))
        );
    }

    /**
     * Define um stat específico para um jogador
     *
     * @param context Contexto de execução
     * @param statId ID do stat a ser definido
     * @param value Valor a ser atribuído
     * @param players Coleção de jogadores (null = jogador atual)
     * @return Resultado do comando
     * @throws CommandSyntaxException Em caso de erro de sintaxe
     */
    private static int setPlayerStat(CommandContext<class_2168> context, String statId, double value, @Nullable Collection<class_3222> players)
            throws CommandSyntaxException {
        // With no player argument the source itself is the target. method_9207 throws when the
        // source is not a player, for example the server console, which is why this method
        // declares CommandSyntaxException.
        if (players == null) {
            players = Collections.singletonList(context.getSource().method_9207());
        }

        // Feedback goes to the command source once per target, so selecting three players yields
        // three messages.
        for (class_3222 player : players) {
            RpgApi.setStat(player, statId, value);

            // Feedback para quem executou o comando
            context.getSource().method_9226(() ->
                    class_2561.method_43469("command.cardinal.setstat.success", statId, value, player.method_5477()), false);
        }

        // Returns 1 however many players were changed.
        return 1;
    }

    /**
     * Adiciona XP a um ou mais jogadores
     *
     * @param context Contexto de execução
     * @param amount Quantidade de XP a adicionar
     * @param players Coleção de jogadores (null = jogador atual)
     * @return Resultado do comando
     * @throws CommandSyntaxException Em caso de erro de sintaxe
     */
    private static int addPlayerXp(CommandContext<class_2168> context, int amount, @Nullable Collection<class_3222> players)
            throws CommandSyntaxException {
        if (players == null) {
            players = Collections.singletonList(context.getSource().method_9207());
        }

        // Unlike setstat, this sends the feedback to each target player and not to the command
        // source.
        for (class_3222 player : players) {
            RpgApi.addStat(player, "xp", amount);

            // Feedback para o jogador
            player.method_64398(class_2561.method_43469("command.cardinal.addxp.success", amount, player.method_5477()));
        }

        // Returns 1 however many players received XP.
        return 1;
    }

    /**
     * Gasta pontos de status para aumentar um atributo
     *
     * @param context Contexto de execução
     * @param statId Atributo a ser aumentado
     * @param amount Quantidade a aumentar
     * @return Resultado do comando
     * @throws CommandSyntaxException Em caso de erro de sintaxe
     */
    private static int spendStatPoint(CommandContext<class_2168> context, String statId, int amount)
            throws CommandSyntaxException {
        class_3222 player = context.getSource().method_9207();
        // This snapshot is used for the checks and the feedback. The actual write goes through
        // updateStats below.
        PlayerStats stats = PlayerStatsService.getInstance().getStats(player);

        // Verificar se tem pontos suficientes
        if (stats.statPoints >= amount) {
            double currentVal = stats.getStat(statId);

            // The point check runs first, so a player without enough points gets the fail message
            // even for an unknown statId. For an unknown id getStat returns 0.0, which passes both
            // cap checks, and the isValidStat check then rejects it.
            if (currentVal >= RpgConstants.BASE_STAT_CAP) {
                context.getSource().method_9213(class_2561.method_43469("command.cardinal.spendpoint.softcap", statId, 20));
                return 0;
            }

            // A spend that would pass the cap is rejected whole, not clamped. With a cap of 20, a
            // current 18 plus 3 gives 21, so nothing is spent and no points are lost.
            if (currentVal + amount > RpgConstants.BASE_STAT_CAP) {
                context.getSource().method_9213(class_2561.method_43469("command.cardinal.spendpoint.limit", statId, 20));
                return 0;
            }

            // Verificar se é um atributo válido antes de modificar
            if (!StatHelper.isValidStat(statId)) {
                context.getSource().method_9213(class_2561.method_43469("command.cardinal.spendpoint.invalid", statId));
                return 0;
            }

            // Usar PlayerStatsService para consistência em todo o mod
            PlayerStatsService.getInstance().updateStats(player, s -> {
                // The new value is built from currentVal, read before this lambda, not from s.
                // setStat then applies the hard cap on top of it.
                s.statPoints -= amount;
                s.setStat(statId, currentVal + amount);
            });

            // Feedback para o jogador
            context.getSource().method_9226(() ->
                    class_2561.method_43469("command.cardinal.spendpoint.success",
                            amount, statId, stats.statPoints), false);

            return 1;
        } else {
            context.getSource().method_9213(class_2561.method_43469("command.cardinal.spendpoint.fail", stats.statPoints, amount));
            return 0;
        }
    }

    /**
     * Exibe os stats de um jogador
     *
     * @param context Contexto de execução
     * @param targetPlayer Jogador alvo (null = jogador atual)
     * @return Resultado do comando
     * @throws CommandSyntaxException Em caso de erro de sintaxe
     */
    private static int getPlayerStats(CommandContext<class_2168> context, @Nullable class_3222 targetPlayer)
            throws CommandSyntaxException {
        // With no argument the caller's own stats are shown. Like the other handlers, this throws
        // when the source is not a player.
        class_3222 player = targetPlayer != null ? targetPlayer :
                context.getSource().method_9207();

        // Recuperar stats base
        PlayerStats stats = PlayerStatsService.getInstance().getStats(player);

        // Recuperar valores totais via RpgApi
        double strength = RpgApi.getStat(player, "strength");
        // The RpgApi values are totals, while the stats fields are base values. Both are cast to
        // int and truncate, so 12.7 shows as 12.
        double dexterity = RpgApi.getStat(player, "dexterity");
        double constitution = RpgApi.getStat(player, "constitution");
        double intelligence = RpgApi.getStat(player, "intelligence");
        double wisdom = RpgApi.getStat(player, "wisdom");
        double charisma = RpgApi.getStat(player, "charisma");

        // Formatar e exibir os stats
        context.getSource().method_9226(() ->
                class_2561.method_43469("command.cardinal.getstats.header", player.method_5477()), false);

        // Exibir valor total e valor base de cada atributo
        context.getSource().method_9226(() ->
                class_2561.method_43469("command.cardinal.getstats.entry",
                        class_2561.method_43471("rpg.stat.strength"), (int) strength, (int) stats.strength), false);
        context.getSource().method_9226(() ->
                class_2561.method_43469("command.cardinal.getstats.entry",
                        class_2561.method_43471("rpg.stat.dexterity"), (int) dexterity, (int) stats.dexterity), false);
        context.getSource().method_9226(() ->
                class_2561.method_43469("command.cardinal.getstats.entry",
                        class_2561.method_43471("rpg.stat.constitution"), (int) constitution, (int) stats.constitution), false);
        context.getSource().method_9226(() ->
                class_2561.method_43469("command.cardinal.getstats.entry",
                        class_2561.method_43471("rpg.stat.intelligence"), (int) intelligence, (int) stats.intelligence), false);
        context.getSource().method_9226(() ->
                class_2561.method_43469("command.cardinal.getstats.entry",
                        class_2561.method_43471("rpg.stat.wisdom"), (int) wisdom, (int) stats.wisdom), false);
        context.getSource().method_9226(() ->
                class_2561.method_43469("command.cardinal.getstats.entry",
                        class_2561.method_43471("rpg.stat.charisma"), (int) charisma, (int) stats.charisma), false);

        // Exibir informações extras
        context.getSource().method_9226(() ->
                class_2561.method_43469("command.cardinal.getstats.level", stats.level), false);

        context.getSource().method_9226(() ->
                class_2561.method_43469("command.cardinal.getstats.xp", stats.xp, stats.xpToNextLevel), false);

        context.getSource().method_9226(() ->
                class_2561.method_43469("command.cardinal.getstats.points", stats.statPoints), false);

        // Mana is shown with one decimal, so 19.96 prints as 20.0. String.format uses the default
        // locale, so the decimal separator may be a comma.
        context.getSource().method_9226(() ->
                class_2561.method_43469("command.cardinal.getstats.mana", String.format("%.1f", stats.mana), String.format("%.1f", stats.maxMana)), false);

        return 1;
    }
}
