/*
 * Spells a whole number of days in English words, e.g. 5 gives "five days", 1 gives "one day" and
 * 125 gives "one hundred twenty five days". More than four digits gives "few days".
 */
package com.quameno.utill;

public class utill {

    public static String numberToWord(int number){
        String ans = "";
        try{

            char[] num;
            num = String.valueOf(number).toCharArray();
            int numsize = num.length;
            if(numsize==0 ||  numsize>4)
                return "few days";

            String[] one = {"zero", "one","two", "three", "four","five", "six", "seven","eight", "nine"};
            String[] ten = {"", "ten","eleven","twelve","thirteen","fourteen","fifteen","sixteen","seventeen","eighteen","nineteen"};
            String[] twen = {"","","twenty","thirty","forty","fifty","sixty","seventy","eighty","ninety"};
            String[] two = {"hundred","thousand"};

            if(numsize==1){
                String aw = one[num[0]-'0'];
                aw += (aw.equals("one"))? " day": " days";
                return aw;
            }

            // x counts the digits still to place. While three or more remain, a non-zero digit is
            // spelled with hundred or thousand from two[x-3], so 2345 yields "two thousand three
            // hundred ".
            int x = numsize;

            for(int i=0;i<num.length;i++){

                if (x >= 3) {

                    if(num[i]-'0'!=0){
                        ans += one[num[i]-'0'] + " " + two[x-3] + " ";
                    }
                    x--;

                } else {

                    // For the last two digits, a leading 1 ends the result with a teen word, e.g.
                    // 17 maps to ten[8] and gives "seventeen days".
                    if(num[i]-'0'==1){
                        // "ten" sits at index 1, so the units digit is shifted by one
                        String t = ten[num[i+1]-'0'+1];
                        ans +=  t + " days";
                        return ans;
                    } else if(num[i]-'0'==2 && num[i+1]-'0'==0){
                        return ans + "twenty days";
                    }
                    if((num[i]-'0')>0){
                        ans += twen[(num[i])-'0']+" ";
                    } else
                        ans = ans+"";

                    // The units digit is consumed here, so the loop's own increment then ends the
                    // scan.
                    i++;
                    if((num[i]-'0')!=0) {
                        ans = ans + one[(num[i]) - '0'];
                    }
                }
            }
        }catch(Exception e){
            e.printStackTrace();
            // Any exception yields "few days" once the closing suffix is appended.
            ans = "few";
        }
        return ans + " days";
    }
}
