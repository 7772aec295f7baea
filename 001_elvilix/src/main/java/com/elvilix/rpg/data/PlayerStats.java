package com.elvilix.rpg.data;

import com.elvilix.rpg.util.StatHelper;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Armazena e gerencia os atributos RPG do jogador
 * Classe serializável via Codec
 */
public class PlayerStats {
    private static final Logger LOGGER = LoggerFactory.getLogger(PlayerStats.class);

    /**
     * Every key uses fieldOf, so saved data missing any one of these fields fails to decode. The
     * group order must match the parameter order of the twelve-argument constructor.
     */
    public static final Codec<PlayerStats> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.DOUBLE.fieldOf("strength").forGetter(s -> s.strength),
            Codec.DOUBLE.fieldOf("dexterity").forGetter(s -> s.dexterity),
            Codec.DOUBLE.fieldOf("constitution").forGetter(s -> s.constitution),
            Codec.DOUBLE.fieldOf("intelligence").forGetter(s -> s.intelligence),
            Codec.DOUBLE.fieldOf("wisdom").forGetter(s -> s.wisdom),
            Codec.DOUBLE.fieldOf("charisma").forGetter(s -> s.charisma),
            Codec.INT.fieldOf("level").forGetter(s -> s.level),
            Codec.INT.fieldOf("xp").forGetter(s -> s.xp),
            Codec.INT.fieldOf("xpToNextLevel").forGetter(s -> s.xpToNextLevel),
            Codec.DOUBLE.fieldOf("mana").forGetter(s -> s.mana),
            Codec.DOUBLE.fieldOf("maxMana").forGetter(s -> s.maxMana),
            Codec.INT.fieldOf("statPoints").forGetter(s -> s.statPoints)
    ).apply(instance, PlayerStats::new));

    // Atributos: força, destreza, constituição, inteligência, sabedoria, carisma
    public double strength = 8.0;
    public double dexterity = 8.0;
    public double constitution = 8.0;
    public double intelligence = 8.0;
    public double wisdom = 8.0;
    public double charisma = 8.0;

    // Level e experiência
    public int level = 1;
    public int xp = 0;
    public int xpToNextLevel = 100;

    // Magia
    public double mana = 20.0;
    public double maxMana = 20.0;

    // Stat Points
    public int statPoints = 0;

    /**
     * Construtor padrão com valores iniciais
     */
    public PlayerStats() {
    }

    public PlayerStats(double strength, double dexterity, double constitution, double intelligence, double wisdom, double charisma, int level, int xp, int xpToNextLevel, double mana, double maxMana, int statPoints) {
        this.strength = strength;
        this.dexterity = dexterity;
        this.constitution = constitution;
        this.intelligence = intelligence;
        this.wisdom = wisdom;
        this.charisma = charisma;
        this.level = level;
        this.xp = xp;
        this.xpToNextLevel = xpToNextLevel;
        this.mana = mana;
        this.maxMana = maxMana;
        this.statPoints = statPoints;
    }

    /**
     * Cria uma cópia dos atributos atuais do jogador
     *
     * @return Nova instância com os mesmos valores
     */
    public PlayerStats copy() {
        // All fields are primitives, so the copy shares no state with the original.
        return new PlayerStats(strength, dexterity, constitution, intelligence, wisdom, charisma, level, xp, xpToNextLevel, mana, maxMana, statPoints);
    }

    /**
     * Obtém o valor de um atributo específico
     *
     * @param statId ID do atributo a ser obtido (case-sensitive)
     * @return Valor do atributo ou 0.0 se não existir
     */
    public double getStat(String statId) {
        // The match is exact. "Strength" or any unknown id yields 0.0 rather than an error. The
        // int fields are widened to double.
        return switch (statId) {
            case "strength" -> strength;
            case "dexterity" -> dexterity;
            case "constitution" -> constitution;
            case "intelligence" -> intelligence;
            case "wisdom" -> wisdom;
            case "charisma" -> charisma;
            case "mana" -> mana;
            case "maxMana" -> maxMana;
            case "xp" -> xp;
            case "level" -> level;
            case "xpToNextLevel" -> xpToNextLevel;
            case "statPoints" -> statPoints;
            default -> 0.0;
        };
    }

    /**
     * Define o valor de um atributo específico
     * Valida o nome do atributo usando a lista centralizada em StatHelper
     *
     * @param statId ID do atributo a ser modificado
     * @param value Novo valor a ser atribuído
     * @see StatHelper#isValidStat(String)
     */
    public void setStat(String statId, double value) {
        // Verificar se o atributo é válido usando a função centralizada
        if (!StatHelper.isValidStat(statId)) {
            // Invalid ids are logged and ignored, and nothing is thrown.
            LOGGER.warn("Tentativa de definir valor para atributo inválido: {}", statId);
            return;
        }
        
        // Aplicar o hard cap definido em StatHelper
        value = StatHelper.applyHardCap(statId, value);
        
        // Atribuir o valor ao campo correspondente
        switch (statId) {
            case "strength" -> this.strength = value;
            case "dexterity" -> this.dexterity = value;
            case "constitution" -> this.constitution = value;
            case "intelligence" -> this.intelligence = value;
            case "wisdom" -> this.wisdom = value;
            case "charisma" -> this.charisma = value;
            case "mana" -> this.mana = value;
            case "maxMana" -> this.maxMana = value;
            // The int fields truncate toward zero, so 2.9 stores 2. Values beyond the int range
            // saturate at Integer.MAX_VALUE or MIN_VALUE.
            case "xp" -> this.xp = (int) value;
            case "level" -> this.level = (int) value;
            case "xpToNextLevel" -> this.xpToNextLevel = (int) value;
            case "statPoints" -> this.statPoints = (int) value;
        }
    }
}
