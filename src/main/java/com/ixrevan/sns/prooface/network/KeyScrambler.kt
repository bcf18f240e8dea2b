/*
 * Derives a 12-byte key from a seed, and permutes and masks byte ranges in place. generateKey
 * resets the shared seed state, steps a 48-bit linear congruential generator fifteen times, then
 * packs the largest of every third value plus its two successors as big-endian ints. scramble does
 * not use that state; it hashes each position with xorValue to pick a swap and an XOR mask.
 */
package com.ixrevan.sns.prooface.network

import java.nio.ByteBuffer
import java.util.concurrent.atomic.AtomicLong
import kotlin.experimental.xor
import kotlin.math.abs

internal object KeyScrambler {

    private var seedState = AtomicLong(0)

    internal fun generateKey(seed_value: Long): ByteArray {
        // Инициализируем сид для генератора
        seedState = AtomicLong(seed_value)

        // Генерируем числа на основе инициализированного сида
        val numbers = IntArray(15) {
            var oldSeed: Long
            var newSeed: Long
            do {
                oldSeed = seedState.get()
                // Multiply-add step masked to 48 bits; the compare-and-set loop retries if the
                // state moved meanwhile, and the top 32 of the 48 bits become the output.
                newSeed = (oldSeed * 25214903917L + 0xBL) and ((1L shl 48) - 1)
            } while (!seedState.compareAndSet(oldSeed, newSeed))
            (newSeed ushr 16).toInt()
        }

        // Находим самое большое число среди каждого третьего (индексы 0, 3, 6, 9, 12)
        var maxNum = numbers[0]
        var maxIndex = 0
        // Compares indices 3, 6, 9 and 12; strict > keeps the earliest on ties, and even index 12
        // leaves 13 and 14 in range.
        for (i in 1 until 5) {
            val index = i * 3
            if (numbers[index] > maxNum) {
                maxNum = numbers[index]
                maxIndex = index
            }
        }

        // Формируем ключи на основе самого большого числа и двух следующих за ним
        val keyBuffer = ByteBuffer.allocate(3 * Int.SIZE_BYTES)
        keyBuffer.putInt(numbers[maxIndex])
        keyBuffer.putInt(numbers[maxIndex + 1])
        keyBuffer.putInt(numbers[maxIndex + 2])

        // Возвращаем сгенерированные ключи
        return keyBuffer.array()
    }

    // Перемешивает и маскирует байты в диапазоне [start, start + keyLength)
    fun scramble(bytes: ByteArray, start: Int, keyLength: Int, seed: Byte, xorValue: Long): ByteArray {
        val len = keyLength - 1
        for (i in 0..len) {
            var hash = i * xorValue
            hash += hash * hash
            hash = (hash shl 32) or (hash ushr 32)
            hash = hash * hash + (i * xorValue + xorValue)
            hash = (hash ushr 32) or (hash shl 32)
            hash *= hash
            hash += i * xorValue
            hash = hash ushr 32
            val offset = Integer.valueOf(abs(hash.toInt()))
            if (i < keyLength - 1) {
                // Partner lies in [i, keyLength - 1], so bytes outside the range stay untouched;
                // the last position is only XORed.
                val swapIndex = (i + (offset.toInt() % (keyLength - i)))
                val temp = bytes[swapIndex + start]
                bytes[swapIndex + start] = bytes[i + start]
                bytes[i + start] = temp
            }
            bytes[i + start] = (bytes[i + start] xor (seed + i + offset.toInt() + 1).toByte())
        }
        return bytes
    }
}
