<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>打印设置</title></head>
<body><h1>打印设置</h1></body>
</html>
